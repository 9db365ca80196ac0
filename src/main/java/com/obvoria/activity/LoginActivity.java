package com.obvoria.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.obvoria.R;

/**
 * Sign-in screen.
 */
public class LoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_v2);
    }
}
