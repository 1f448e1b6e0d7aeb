// Stand-in for DBFlow's com.raizlabs.android.dbflow.structure.database.transaction.ITransaction (DBFlow is not
// served by Maven Central).
package com.raizlabs.android.dbflow.structure.database.transaction;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/** Work that runs inside one database transaction. */
public interface ITransaction {
    void execute(DatabaseWrapper databaseWrapper);
}
