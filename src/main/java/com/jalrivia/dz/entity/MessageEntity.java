/*
 * Holds the message-center reply: two unread counts plus the informs and activitys lists. The
 * nested item types implement Serializable and the outer class does not. A single Informs or
 * Activitys item can therefore go into an Intent (ActivityDetailActivity reads an Activitys from
 * the "activity" extra), but the whole entity cannot.
 */
package com.jalrivia.dz.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 消息中心实体（Gson 解析，字段名即 JSON 键）：inform/activity 为未读数
 */
public class MessageEntity {
	private int inform;
	private int activity;
	/**
	 * Either list stays null when the reply leaves it out.
	 */
	private List<Informs> informs;
	private List<Activitys> activitys;

	public int getInform() {
		return this.inform;
	}

	public void setInform(int inform) {
		this.inform = inform;
	}

	public int getActivity() {
		return this.activity;
	}

	public void setActivity(int activity) {
		this.activity = activity;
	}

	public List<Informs> getInforms() {
		return this.informs;
	}

	public void setInforms(List<Informs> informs) {
		this.informs = informs;
	}

	public List<Activitys> getActivitys() {
		return this.activitys;
	}

	public void setActivitys(List<Activitys> activitys) {
		this.activitys = activitys;
	}

	public static class Informs implements Serializable {
		private int id;
		private int type;
		private int status;
		private String content;

		public int getId() {
			return this.id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public int getType() {
			return this.type;
		}

		public void setType(int type) {
			this.type = type;
		}

		public int getStatus() {
			return this.status;
		}

		public void setStatus(int status) {
			this.status = status;
		}

		public String getContent() {
			return this.content;
		}

		public void setContent(String content) {
			this.content = content;
		}
	}

	/**
	 * Passed alone as the "activity" extra to ActivityDetailActivity, which loads its url and
	 * shows its title.
	 */
	public static class Activitys implements Serializable {
		private String time;
		private String image;
		private String title;
		private int publish;
		/**
		 * ActivityDetailActivity treats 0 as unread and broadcasts a red-dot update when such an
		 * item is closed.
		 */
		private int status;
		private String url;

		public String getTime() {
			return this.time;
		}

		public void setTime(String time) {
			this.time = time;
		}

		public String getImage() {
			return this.image;
		}

		public void setImage(String image) {
			this.image = image;
		}

		public String getTitle() {
			return this.title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public int getPublish() {
			return this.publish;
		}

		public void setPublish(int publish) {
			this.publish = publish;
		}

		public int getStatus() {
			return this.status;
		}

		public void setStatus(int status) {
			this.status = status;
		}

		/**
		 * Has a getter and no setter, so code here never sets url; it is filled only when the
		 * object is built from JSON or deserialized.
		 */
		public String getUrl() {
			return this.url;
		}
	}
}
