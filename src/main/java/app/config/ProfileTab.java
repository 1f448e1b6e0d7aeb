package app.config;

import jf.c_2;

/**
 * Content tab switches; primitive booleans, so unset tabs read as false.
 */
public class ProfileTab {
    @c_2("company_fitness")
    public boolean company_fitness;
    @c_2("training")
    public boolean training;
    @c_2("nutrition")
    public boolean nutrition;
}
