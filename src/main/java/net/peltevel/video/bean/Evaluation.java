/*
 * Evaluation record keyed by video_id. equals and hashCode both use only that field, so two
 * evaluations of the same video match whatever their uid, type or time.
 */
package net.peltevel.video.bean;

import net.peltevel.lib.basecommon.db.Column;

public class Evaluation extends EnableSubed {

	private long create_time;
    private int type;
	private int uid;
	@Column(constraints =9)
	private String video_id;



	public long getCreate_time() {
		return create_time;
	}

    public int getType() {
        return type;
    }

    public int getUid() {
		return uid;
	}

	public String getVideo_id() {
		return video_id;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// A null video_id gives 31; otherwise the result is 31 plus the string's hash, so "a"
		// gives 128.
		result = prime * result + ((video_id == null) ? 0 : video_id.hashCode());
		return result;
	}

	public void setCreate_time(long create_time) {
		this.create_time = create_time;
	}

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(int uid) {
		this.uid = uid;
	}

	public void setVideo_id(String video_id) {
		this.video_id = video_id;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Evaluation other = (Evaluation) obj;
		// Two null video_ids count as equal, while a null and a non-null never do.
		if (video_id == null) {
			if (other.video_id != null)
				return false;
		} else if (!video_id.equals(other.video_id))
			return false;
		return true;
	}



}
