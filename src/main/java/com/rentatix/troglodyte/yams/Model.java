/*
 * Holds one list entry of a single kind: a target with an icon and a title, a group header with a
 * title, or a text line. Each constructor sets exactly one of the kind flags, and the getters let
 * the code that displays the list choose how to show the entry.
 */
package com.rentatix.troglodyte.yams;

public class Model {

	// check for GroupItem values
	private boolean isGroupHeader = false;
	private boolean isDrawable = false;
	private boolean isTarget = false;
	private boolean isText = false;

	// values for Target Items
	private int icon;
	private String title;

	// value for text item
	private String text;

	public Model(int drawable, String target) {
		this.icon = drawable;
		this.title = target;
		this.isTarget = true;

		this.isDrawable = false;
		this.isGroupHeader = false;
		this.isText = false;
	}

	public Model(String groupHeader) {
		super();
		this.title = groupHeader;
		this.isGroupHeader = true;

		this.isTarget = false;
		this.isDrawable = false;
		this.isText = false;
	}

	/**
	 * The int argument is not stored; it only gives this constructor a signature distinct from
	 * Model(String).
	 */
	public Model(String TextInfo, int nullParam) {
		this.isText = true;
		this.text = TextInfo;

		this.isDrawable = false;
		this.isTarget = false;
		this.isGroupHeader = false;
	}

	public boolean isGroupHeader() {
		return isGroupHeader;
	}

	public boolean isDrawable() {
		return isDrawable;
	}

	public boolean isTarget() {
		return isTarget;
	}

	public boolean isText() {
		return isText;
	}

	public int getIcon() {
		return icon;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String n) {
		this.title = n;
	}

	public String getText() {
		return text;
	}

	public void setIcon(int n) {
		this.icon = n;
	}

}
