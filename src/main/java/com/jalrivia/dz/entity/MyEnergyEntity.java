/*
 * Holds a question and its answer as two Strings, stored and returned unchanged.
 */
package com.jalrivia.dz.entity;

/**
 * 我的能量（问答）实体
 */
public class MyEnergyEntity {
	private String question;
	private String answer;

	public String getQuestion() {
		return this.question;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public String getAnswer() {
		return this.answer;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}
}
