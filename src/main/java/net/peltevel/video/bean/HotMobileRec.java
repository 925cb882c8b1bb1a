package net.peltevel.video.bean;

/**
 * A hot mobile-game recommendation in RecommendData. No member of it is read.
 */
public class HotMobileRec extends ResponseBean {
}
