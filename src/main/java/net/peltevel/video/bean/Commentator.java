/*
 * Commentator record that can be subscribed to through EnableSubed's subed flag, with several
 * fields carrying @Column annotations. Its identity is the int id alone: equals compares the ids
 * of objects of the same runtime class, and hashCode is derived from the id. Cancelling a
 * subscription sends getId under the buddy_uid key, not the separate buddy_uid field.
 */
package net.peltevel.video.bean;

import net.peltevel.lib.basecommon.db.Column;

public class Commentator extends EnableSubed {

    /**
     * The key field, and the only one read by equals and hashCode.
     */
    @Column(constraints=1)
	private int id;
	private String buddy_name;
	/**
	 * Kept apart from id; the cancel request does not read this field.
	 */
	private int buddy_uid;
    private int type;
    @Column(constraints = 0)
	private String name;
    @Column(constraints = 0)
	private String description;
    @Column(constraints = 0)
	private String commtorImg;
    @Column(constraints = 0)
	private int videosCount;
    @Column(constraints = 0)
	private int playCount;
    @Column(constraints = 0)
	private int subPersonCount;
    @Column(constraints = 0)
	private boolean rec;
    @Column(constraints = 0)
	private int gameId;
	private String nick_name;

	private String cover_path;

		public String getBuddy_name() {
		return buddy_name;
	}

	public int getBuddy_uid() {
		return buddy_uid;
	}

	public String getCommtorImg() {
			return commtorImg;
		}

		public String getCover_path() {
			return cover_path;
		}

		public String getDescription() {
			return description;
		}

		public int getGameId() {
			return gameId;
		}

		public int getId() {
			return id;
		}

		public String getName() {
			return name;
		}

		public String getNick_name() {
		    return nick_name;
    }

		public int getPlayCount() {
			return playCount;
		}

		public int getSubPersonCount() {
			return subPersonCount;
		}

	public int getType() {
		return type;
	}

	public int getVideosCount() {
			return videosCount;
		}

		/**
		 * Adds 31 to the id, so id 5 hashes to 36, and equal ids always give equal hashes as
		 * equals requires. Very large ids wrap under int overflow: Integer.MAX_VALUE gives
		 * Integer.MIN_VALUE + 30.
		 */
		@Override
		public int hashCode() {
			final int prime = 31;
			return id + prime;
		}


		public boolean isRec() {
			return rec;
		}



	public void setBuddy_name(String buddy_name) {
		this.buddy_name = buddy_name;
	}

	public void setBuddy_uid(int buddy_uid) {
		this.buddy_uid = buddy_uid;
	}

	public void setCommtorImg(String commtorImg) {
			this.commtorImg = commtorImg;
		}

		public void setCover_path(String cover_path) {
			this.cover_path = cover_path;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public void setGameId(int gameId) {
			this.gameId = gameId;
		}

		public void setId(int id) {
			this.id = id;
		}

		public void setName(String name) {
			this.name = name;
		}

	public void setNick_name(String nick_name) {
	    this.nick_name = nick_name;
    }

		public void setPlayCount(int playCount) {
			this.playCount = playCount;
		}

		public void setRec(boolean rec) {
			this.rec = rec;
		}

		public void setSubPersonCount(int subPersonCount) {
			this.subPersonCount = subPersonCount;
		}

	public void setType(int type) {
		this.type = type;
	}

	public void setVideosCount(int videosCount) {
			this.videosCount = videosCount;
		}

		/**
		 * Equal when obj has the exact same runtime class and the same id. Other fields, such as
		 * name or subed, are ignored.
		 */
		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			Commentator other = (Commentator) obj;
			if (id != other.id)
				return false;
			return true;
		}

}
