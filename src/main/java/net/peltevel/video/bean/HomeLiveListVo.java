/*
 * Response that groups live lists under string keys. The constructor starts an empty HashMap, and
 * the getter hands back that same map, so callers fill it in place.
 */
package net.peltevel.video.bean;

import java.util.HashMap;
import java.util.Map;

public class HomeLiveListVo extends ResponseBean
{

	private Map<String, LiveListVo> homeLivesMap;

	public HomeLiveListVo()
	{
		homeLivesMap = new HashMap<String, LiveListVo>();
	}

	public Map<String, LiveListVo> getHomeLivesMap()
	{
		return homeLivesMap;
	}

	public void setHomeLivesMap(Map<String, LiveListVo> homeLivesMap)
	{
		this.homeLivesMap = homeLivesMap;
	}

}
