// Stands in for ML Kit's bundled (shaded) copy of firebase-encoders' FieldDescriptor: the name of an encoded field.
package encoders;

public final class FieldDescriptor {
    public final String name;

    public FieldDescriptor(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "FieldDescriptor{name=" + name + "}";
    }
}
