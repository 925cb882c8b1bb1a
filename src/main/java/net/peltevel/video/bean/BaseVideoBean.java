/*
 * Video record used in lists and playback, which can be subscribed to through EnableSubed's subed
 * flag. Cancelling an evaluation of a video sends its id as video_id. Its identity is the id
 * alone: equals and hashCode both look only at that field, and equals also requires the exact same
 * runtime class.
 */
package net.peltevel.video.bean;

import java.util.List;

import net.peltevel.lib.basecommon.db.Column;

public class BaseVideoBean extends EnableSubed {


	/**
	 * Annotated column that is the only field read by equals and hashCode. It is also the value
	 * sent as video_id when the cancel request has type 4.
	 */
	@Column(constraints=1)
    private String id;
	private int layout_type;
	private String name;
	private String page_url;
	private String source_id;
	private String host;
	private String api_url;
    private String share_url;
    private String share_text;
    private int status;
    private int platform;
    /**
     * The list is held as given: neither the getter nor the setter makes a copy of it.
     */
    private List<VideoQuality> qualitys;
    private String anchor_id;
    private String anchor_name;
    private String anchor_img;
    private String column_id;
    private String column_name;
    private String plate_form;
    private String description;
    private String thumbnail;
    private double duration;
    private int views;
    private long create_time;
    private long update_time;
    private long join_time;
    private long online_time;
    private boolean live_online;
	/**
	 * This field is protected, unlike the others, so subclasses can read or set it directly as
	 * well as through the accessors.
	 */
	protected String playUrl;


	public String getAnchor_id() {
		return anchor_id;
	}

	public String getAnchor_img() {
		return anchor_img;
	}

	public String getAnchor_name() {
		return anchor_name;
	}

    public String getApi_url() {
        return api_url;
    }

    public String getColumn_id() {
		return column_id;
	}

	public String getColumn_name() {
		return column_name;
	}

	public long getCreate_time() {
		return create_time;
	}

	public String getDescription() {
		return description;
	}

	public double getDuration() {
		return duration;
	}

	public String getHost() {
		return host;
	}

	public String getId() {
		return id;
	}

	public long getJoin_time() {
		return join_time;
	}

	public int getLayout_type() {
		return layout_type;
	}

	public String getName() {
		return name;
	}

	public long getOnline_time() {
		return online_time;
	}

	public String getPage_url() {
		return page_url;
	}

	public String getPlate_form() {
		return plate_form;
	}

	public int getPlatform() {
		return platform;
	}

	public String getPlayUrl() {
		return playUrl;
	}

	public List<VideoQuality> getQualitys() {
		return qualitys;
	}

	public String getShare_text() {
		return share_text;
	}

	public String getShare_url() {
		return share_url;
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

	public int getViews() {
		return views;
	}

    public boolean isLive_online() {
        return live_online;
    }

	public void setAnchor_id(String anchor_id) {
		this.anchor_id = anchor_id;
	}

	public void setAnchor_img(String anchor_img) {
		this.anchor_img = anchor_img;
	}

	public void setAnchor_name(String anchor_name) {
		this.anchor_name = anchor_name;
	}

    public void setApi_url(String api_url) {
        this.api_url = api_url;
    }

    public void setColumn_id(String column_id) {
		this.column_id = column_id;
	}

	public void setColumn_name(String column_name) {
		this.column_name = column_name;
	}

	public void setCreate_time(long create_time) {
		this.create_time = create_time;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDuration(double duration) {
		this.duration = duration;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setJoin_time(long join_time) {
		this.join_time = join_time;
	}

	public void setLayout_type(int layout_type) {
		this.layout_type = layout_type;
	}

    public void setLive_online(boolean live_online) {
        this.live_online = live_online;
    }

	public void setName(String name) {
		this.name = name;
	}

	public void setOnline_time(long online_time) {
		this.online_time = online_time;
	}

	public void setPage_url(String page_url) {
		this.page_url = page_url;
	}

	public void setPlate_form(String plate_form) {
		this.plate_form = plate_form;
	}

	public void setPlatform(int platform) {
		this.platform = platform;
	}

	public void setPlayUrl(String playUrl) {
		this.playUrl = playUrl;
	}

	public void setQualitys(List<VideoQuality> qualitys) {
		this.qualitys = qualitys;
	}

	public void setShare_text(String share_text) {
		this.share_text = share_text;
	}

	public void setShare_url(String share_url) {
		this.share_url = share_url;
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

	public void setViews(int views) {
		this.views = views;
	}

	/**
	 * The hash uses only id, so it agrees with equals. A null id gives 31.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// For id "a", whose String hash is 97, this gives 31 * 1 + 97 = 128.
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		return result;
	}

	/**
	 * Equal only when obj has the very same runtime class and its id equals this one's. A subclass
	 * instance never equals a plain BaseVideoBean with the same id, because getClass is compared
	 * rather than instanceof.
	 */
	@Override
	public boolean equals(Object obj) {
		// A reference to the same object returns true before any field is read.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		// The cast cannot fail, because the class check above has passed.
		BaseVideoBean other = (BaseVideoBean) obj;
		if (!id.equals(other.id))
			return false;
		return true;
	}
}
