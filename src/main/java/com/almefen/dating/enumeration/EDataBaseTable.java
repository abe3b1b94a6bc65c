/*
 * Names the single table, for deleted conversations, returned by getName.
 */
package com.almefen.dating.enumeration;

public enum EDataBaseTable {
    TABLE_DELETED_CONVERSATION("DeletedConversationTable");

    private String name;

    EDataBaseTable(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
