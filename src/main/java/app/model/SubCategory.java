/*
 * Holds a single string value, readable directly or through getValue.
 */
package app.model;

public class SubCategory {

    public String value;

    public SubCategory(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
