package org.bukkit.persistence;

// Stand-in for Bukkit's PersistentDataType: the type of a value kept in persistent data
public final class PersistentDataType<Z> {

    public static final PersistentDataType<String> STRING = new PersistentDataType<>(String.class);

    private final Class<Z> complexType;

    private PersistentDataType(Class<Z> complexType) {
        this.complexType = complexType;
    }

    public Class<Z> getComplexType() {
        return complexType;
    }
}
