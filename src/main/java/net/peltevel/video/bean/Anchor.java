/*
 * Anchor record parsed from replies and stored in the local database. It carries the
 * concerned_mark flag that the follow and unfollow requests set. Equality is by id, and the follow
 * path relies on that when it checks the stored anchors.
 */
package net.peltevel.video.bean;

import net.peltevel.lib.basecommon.db.Column;

public class Anchor extends ResponseBean {
	private String column_name;
	/**
	 * Set to 1 after a successful follow and to 0 after a successful unfollow by the follow
	 * requests.
	 */
	private int concerned_mark;
	private long create_time;
	private String description;
	private int history_mark;
	/**
	 * The id is the field equals compares, and both follow requests send it as anchor_id.
	 */
	@Column(constraints = 1)
	private String id;
	private String name;
	private String page_url;
	private long save_time;
	private String source_id;
	private int status;
	private String thumbnail;
	private long update_time;


	public String getColumn_name() {
		return column_name;
	}
	public int getConcerned_mark() {
		return concerned_mark;
	}

	public long getCreate_time() {
		return create_time;
	}

	public String getDescription() {
		return description;
	}

	public int getHistory_mark() {
		return history_mark;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getPage_url() {
		return page_url;
	}

	public long getSave_time() {
		return save_time;
	}

	public String getSource_id() {
		return source_id;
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



	public void setColumn_name(String column_name) {
		this.column_name = column_name;
	}

	public void setConcerned_mark(int concerned_mark) {
		this.concerned_mark = concerned_mark;
	}

	public void setCreate_time(long create_time) {
		this.create_time = create_time;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setHistory_mark(int history_mark) {
		this.history_mark = history_mark;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPage_url(String page_url) {
		this.page_url = page_url;
	}

	public void setSave_time(long save_time) {
		this.save_time = save_time;
	}

	public void setSource_id(String source_id) {
		this.source_id = source_id;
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
    private boolean live_online;
    public boolean isLive_online() {
        return live_online;
    }
    public void setLive_online(boolean live_online) {
        this.live_online = live_online;
    }
    /**
     * Two anchors are equal when their ids are equal, whatever their other fields hold, and the
     * cache lookup on the follow path depends on this. Any other object falls back to the
     * superclass equals.
     */
    @Override
    public boolean equals(Object o) {
        if(o instanceof Anchor){
            Anchor anchor = (Anchor)o;
            return id.equals(anchor.id);
        }
        return super.equals(o);
    }
}
