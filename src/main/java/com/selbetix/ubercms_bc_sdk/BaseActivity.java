/*
 * Shared base activity whose back handling makes a CmsScreen set RESULT_CANCELED with an empty
 * intent before the normal back action.
 */
package com.selbetix.ubercms_bc_sdk;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {

        if(this instanceof CmsScreen) {
            Intent returnIntent = new Intent();
            setResult(RESULT_CANCELED, returnIntent);
        }
        super.onBackPressed();
    }
}
