/*
 * The two scene graph types the parsing models distinguish: RSG and RDS.
 */
package sk.lorbetia.testframework.parsing.models;

public enum SceneGraphType
{
	RSG,
	RDS,
}
