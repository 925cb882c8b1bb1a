package net.peltevel.video.ui.widget.tagview;

/**
 * One label as OnTagClickListener and OnTagDeleteListener report it. Nothing reads a member of it.
 */
public class Tag {
}
