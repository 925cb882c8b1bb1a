package net.peltevel.video.bean;

import java.util.List;

/**
 * Search response holding related labels, a video list and a video count.
 */
public class SearchResultBean extends ResponseBean
{

	private List<LabelBean> relation_label_list;
	private List<BaseVideoBean> video_list;
	/**
	 * video_count is set on its own and is not derived from video_list, so the two can disagree.
	 */
	private int video_count;

	public List<LabelBean> getRelation_label_list()
	{
		return relation_label_list;
	}

	public int getVideo_count()
	{
		return video_count;
	}

	public List<BaseVideoBean> getVideo_list()
	{
		return video_list;
	}

	public void setRelation_label_list(List<LabelBean> relation_label_list)
	{
		this.relation_label_list = relation_label_list;
	}

	public void setVideo_count(int video_count)
	{
		this.video_count = video_count;
	}

	public void setVideo_list(List<BaseVideoBean> video_list)
	{
		this.video_list = video_list;
	}

}
