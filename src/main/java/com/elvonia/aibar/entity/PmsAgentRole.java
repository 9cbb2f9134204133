/*
 * Holds an agent's head portrait and leader name as two plain string properties, each read and
 * written directly without validation.
 */
package com.elvonia.aibar.entity;

/** 所属的代理 */
public class PmsAgentRole {
	private String headPortrait;

	public String getHeadPortrait() {
		return headPortrait;
	}

	public void setHeadPortrait(String headPortrait) {
		this.headPortrait = headPortrait;
	}

	private String leaderName;

	public String getLeaderName() {
		return leaderName;
	}

	public void setLeaderName(String leaderName) {
		this.leaderName = leaderName;
	}
}
