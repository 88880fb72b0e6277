/*
 * Play modes; constant names mix casing styles, so name() and valueOf() need exactly these
 * spellings.
 */
package sk.lorbetia.testframework.parsing.models;

public enum PlayMode
{
	BeforeKickOff,
	KickOff_Left,
	KickOff_Right,
	PlayOn,
	KickIn_Left,
	KickIn_Right,
	corner_kick_left,
	corner_kick_right,
	goal_kick_left,
	goal_kick_right,
	offside_left,
	offside_right,
	GameOver,
	Goal_Left,
	Goal_Right,
	free_kick_left,
	free_kick_right,
}
