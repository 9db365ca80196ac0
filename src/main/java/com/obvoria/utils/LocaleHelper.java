package com.obvoria.utils;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Applies the app's language to an activity's base context (attachBaseContext). The language is
 * kept in the locale file under "Locale.Helper.Selected.Language"; English when none is set.
 */
public class LocaleHelper {

    private static final String FILE_NAME = "obvoria_locale";
    private static final String SELECTED_LANGUAGE = "Locale.Helper.Selected.Language";

    public static Context onAttach(Context context) {
        // A file apart from PreferenceManager's, so its clearAll keeps the language.
        String language = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
                .getString(SELECTED_LANGUAGE, Locale.ENGLISH.getLanguage());
        Locale locale = new Locale(language);
        // This also changes the process default locale, which formatting uses everywhere.
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        // Right-to-left languages flip the layout.
        configuration.setLayoutDirection(locale);
        return context.createConfigurationContext(configuration);
    }
}
