/*
 * Abstract S-expression parser; subclasses turn one message string into a Message.
 */
package sk.lorbetia.testframework.parsing;

import sk.lorbetia.testframework.parsing.models.messages.Message;

public abstract class MessageParser extends SExpressionParser
{
	public abstract Message parse(String message);
}
