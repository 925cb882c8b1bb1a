/*
 * Adds a game id and display name to the subscription state it inherits from EnableSubed, so a
 * game channel can be followed or dropped.
 */
package net.peltevel.video.bean;

/**
 * A game channel that can be subscribed (add_feed_game.m / delete_feed_game.m).
 */
public class BaseGame extends EnableSubed {

	private int game_id;
	private String game_name;

	public int getGame_id() {
		return game_id;
	}

	public void setGame_id(int game_id) {
		this.game_id = game_id;
	}

	public String getGame_name() {
		return game_name;
	}

	public void setGame_name(String game_name) {
		this.game_name = game_name;
	}
}
