/*
 * Team sides whose toString returns "Left" or "Right"; Trainer passes this string as the team in
 * agent commands.
 */
package sk.lorbetia.testframework.trainer;

public enum Team {
    Right{
        @Override
        public String toString(){
            return "Right";
        }
    },
    Left {
        @Override
        public String toString() {
            return "Left";
        }
    }
}
