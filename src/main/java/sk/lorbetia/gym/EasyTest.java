package sk.lorbetia.gym;

import sk.lorbetia.gym.common.SkillComposer;

/**
 * Jednoduchy test skill kompozicie: the move is composed and handed to the agent once, then
 * every round lasts test_length seconds of simulation time.
 */
public class EasyTest extends AutomaticTest {

    protected SkillComposer composer = new SkillComposer();
    protected int successfully;  //pocet uspesnych kopov
    protected double allKickLength;  //sucet dlzok uspesnych kopov
    protected double maxKickLength;
}
