/*
 * Wraps one string, exposed as a public mutable field and getter.
 */
package app.model;

public class StringBox{

    public String value;
    public StringBox(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
