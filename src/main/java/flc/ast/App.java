/*
 * Initializes the utility library with the Application first, then opens the folder database once
 * when the process starts.
 */
package flc.ast;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

import flc.ast.db.AppDatabase;

/**
 * Sets up utilcodex, which the app's helpers read the Application from, and opens the folder
 * database.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        AppDatabase.getInstance();
    }
}
