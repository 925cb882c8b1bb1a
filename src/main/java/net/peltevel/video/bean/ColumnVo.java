/*
 * Column record parsed from a reply, with plain fields, getters and setters and no logic of its
 * own. Because it extends ResponseBean, a parsed column also answers isSuccess.
 */
package net.peltevel.video.bean;

public class ColumnVo extends ResponseBean {

	private long create_time;
	private String description;
	private String id;
	/**
	 * The integer flags and order values are kept as received; this class neither checks them nor
	 * sorts by them.
	 */
	private int lable;
	private int lable_order;
	private String name;
	private int recommand;
	private int recommand_order;
	private int status;
	private String thumbnail;
	private long update_time;

	public long getCreate_time() {
		return create_time;
	}

	public String getDescription() {
		return description;
	}

	public String getId() {
		return id;
	}

	public int getLable() {
		return lable;
	}

	public int getLable_order() {
		return lable_order;
	}

	public String getName() {
		return name;
	}

	public int getRecommand() {
		return recommand;
	}

	public int getRecommand_order() {
		return recommand_order;
	}

	public int getStatus() {
		return status;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public long getUpdate_time() {
		return update_time;
	}

	public void setCreate_time(long create_time) {
		this.create_time = create_time;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLable(int lable) {
		this.lable = lable;
	}

	public void setLable_order(int lable_order) {
		this.lable_order = lable_order;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRecommand(int recommand) {
		this.recommand = recommand;
	}

	public void setRecommand_order(int recommand_order) {
		this.recommand_order = recommand_order;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	public void setUpdate_time(long update_time) {
		this.update_time = update_time;
	}

}
