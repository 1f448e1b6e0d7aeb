package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.converter.BooleanConverter;
import com.raizlabs.android.dbflow.converter.DateConverter;

import app.model4.MembershipList;
import app.model4.ProfileList;
import app.typeconverters.FirstListConverter;
import app.typeconverters.SecondListConverter;
import app.typeconverters.SetTypeConverter;

import java.util.Date;
import java.util.Set;

/**
 * The app's databases and type converters, which FlowManager.init loads: the converters by the class they
 * convert, and AppDatabase with its tables and migrations.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {

    public GeneratedDatabaseHolder() {
        putTypeConverter(Boolean.class, new BooleanConverter());
        putTypeConverter(Date.class, new DateConverter());
        putTypeConverter(Set.class, new SetTypeConverter());
        putTypeConverter(ProfileList.class, new FirstListConverter());
        putTypeConverter(MembershipList.class, new SecondListConverter());
        new AppDatabaseAppDatabase_Database(this);
    }
}
