/*
 * Holds one comment with its content, author fields, creation time and ids, plus a list of replies
 * of the same type, so a thread forms a tree of CommentEntity objects. Getters and setters only
 * store and return values, with no parsing or checks.
 */
package com.jalrivia.dz.entity;

import java.util.ArrayList;

/**
 * 评论实体，list 为回复
 */
public class CommentEntity {
	private String content;
	private String createId;
	private String createName;
	/**
	 * Kept as the String it arrives as; nothing here parses it into a date.
	 */
	private String createTime;
	private String createUrl;
	private String id;
	private String commentId;
	private String replyId;
	private String replyName;
	/**
	 * May be null when no replies were set. setList stores the caller's list and getList returns
	 * that same object, so changes made through either one show up in this entity.
	 */
	private ArrayList<CommentEntity> list;

	public String getContent() {
		return this.content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCreateId() {
		return this.createId;
	}

	public void setCreateId(String createId) {
		this.createId = createId;
	}

	public String getCreateName() {
		return this.createName;
	}

	public void setCreateName(String createName) {
		this.createName = createName;
	}

	public String getCreateTime() {
		return this.createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getCreateUrl() {
		return this.createUrl;
	}

	public void setCreateUrl(String createUrl) {
		this.createUrl = createUrl;
	}

	public String getId() {
		return this.id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCommentId() {
		return this.commentId;
	}

	public void setCommentId(String commentId) {
		this.commentId = commentId;
	}

	public String getReplyId() {
		return this.replyId;
	}

	public void setReplyId(String replyId) {
		this.replyId = replyId;
	}

	public String getReplyName() {
		return this.replyName;
	}

	public void setReplyName(String replyName) {
		this.replyName = replyName;
	}

	public ArrayList<CommentEntity> getList() {
		return this.list;
	}

	public void setList(ArrayList<CommentEntity> list) {
		this.list = list;
	}
}
