/*
 * Maps each Object type name of the Object Bank to the HTML tag it is searched by; TextBox,
 * CheckBox and RadioButton all map to input, so the tag alone does not tell them apart.
 */
package atu.sob.enums;

/**
 * The Object types of the Object Bank and the HTML tag each one is searched by.
 */
public enum HTML
{
	LINK("Link", "a"), BUTTON("Button", "button"), TEXTBOX("TextBox", "input"),
	CHECKBOX("CheckBox", "input"), RADIOBUTTON("RadioButton", "input"),
	DROPDOWN("DropDown", "select"), TEXTAREA("TextArea", "textarea"),
	IMAGE("Image", "img");

	private final String tagDescription;
	private final String tag;

	HTML(String tagDescription, String tag)
	{
		this.tagDescription = tagDescription;
		this.tag = tag;
	}

	public String getTagDescription() {
		return tagDescription;
	}

	public String getTag() {
		return tag;
	}
}
