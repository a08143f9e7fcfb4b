/*
 * Abstract AppCompatActivity base class whose constructor stores nothing, so subclasses inherit no
 * extra fields.
 */
package app.ads;

import androidx.appcompat.app.AppCompatActivity;

import java.util.LinkedHashMap;

public abstract class BaseActivity extends AppCompatActivity {
    public BaseActivity() {
        new LinkedHashMap<>();
    }
}
