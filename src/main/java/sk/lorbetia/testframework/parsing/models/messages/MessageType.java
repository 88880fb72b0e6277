/*
 * The two kinds of parsed message: Environment and GameState.
 */
package sk.lorbetia.testframework.parsing.models.messages;

public enum MessageType
{
    Environment,
    GameState,
}
