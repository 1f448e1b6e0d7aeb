/*
 * Maps every profile, settings, membership and health screen entry to its display metadata: a
 * title string resource, an optional description and hint resource, a numeric viewType, and input
 * limits (length, decimal places, inputType). Each constant is built through a chain of
 * constructors in which each longer overload delegates to a shorter one and adds a field, so
 * values not passed stay 0. ProfileItem reads viewType when an item is created and reads descrRes
 * and descr when binding. getTitle resolves the title against a Context, and two static helpers
 * return fixed groups of integration settings.
 */
package app.health;

import android.content.Context;

import de.aiFitness.R;

public enum ProfileField {

    /**
     * Layout-only entries with titleRes 0, so getTitle returns "" for them; only the third
     * argument, viewType, tells them apart.
     */
    header(0, 0, 1),
    header_mini(0, 0, 17),
    text(0, 0, 0),
    text_centered(0, 0, 3),
    button(0, 0, 4),

    /**
     * Three-argument form: title resource, description resource (0 when there is none) and
     * viewType. Here the description is nonzero, so ProfileItem shows it under the title.
     */
    is_professional(R.string.professional_profile, R.string.professional_profile_descr, 9),
    username(R.string.username_first_capital, 0, 5),
    country(R.string.country, 0, 11),
    health_routine_goal(R.string.health_routine_goal, 0, 11),
    last_name(R.string.last_name, 0, 5),
    first_name(R.string.first_name, 0, 5),
    birth_date(R.string.birthday_first_capital, 0, 6),
    city(R.string.city, 0, 6),
    city_residence(R.string.city_residence, 0, 6),
    gender(R.string.gender_first_capital, 0, 11),
    studio(R.string.studio, R.string.studio_descr, 6),
    marketing_consent_privacy(R.string.marketing_communication, R.string.marketing_consent, 9),
    ai_consent_privacy(R.string.consent_for_ai_profiling, R.string.i_am_allow_ai_profiling, 9),
    ai_privacy_dashboard(R.string.ai_privacy_dashboard, 0, 12),
    fenbevia_login(R.string.fenbevia_login, 0, 9),
    fenbevia_profile(R.string.fenbevia_profile, 0, 12),
    /**
     * One-argument form leaves descrRes 0 and viewType 0, the same viewType as text.
     */
    age(R.string.age_label),
    /**
     * Two-argument form sets a description but keeps viewType 0.
     */
    training_heart_rate(R.string.training_hearth_rate, R.string.training_hearth_rate_descr),
    studio_checkin(R.string.beacon_checkin, R.string.studio_checkin_descr, 9),
    salutation(R.string.salutation, 0, 11),
    /**
     * Six-argument form traced: descrRes 0, lenLimit 0, decimalLimit 0, inputType 112, viewType 5.
     * street and house below carry the same values and differ only in their title.
     */
    street_house(R.string.street_house, 0, 0, 0, 112, 5),
    street(R.string.street, 0, 0, 0, 112, 5),
    house(R.string.house, 0, 0, 0, 112, 5),
    zip(R.string.zip, 0, 5),
    phone(R.string.phone_number, 0, 0, 0, 3, 5),
    mobile(R.string.mobile_number, 0, 0, 0, 3, 5),
    /**
     * whatsapp reuses the mobile_number title, as do mobile and pro_mobile, so getTitle cannot
     * tell these apart; code must compare the constants themselves.
     */
    whatsapp(R.string.mobile_number, 0, 0, 0, 3, 5),
    contact_email(R.string.contact_email, 0, 0, 0, 32, 5),
    member_id(R.string.member_id, 0, 5),
    member_id_readonly(R.string.member_id, 0, 13),
    insurance(R.string.insurance, 0, 5),
    passport_number(R.string.passport_number, 0, 5),
    esolution(R.string.esolution, 0, 12),
    egym_wellpass(R.string.egym_wellpass, 0, 6),
    manage_card_data(R.string.manage_card_data, 0, 1),
    manage_your_cards(R.string.manage_your_cards, 0, 12),
    bank_manage(R.string.manage_your_bank_data, 0, 1),
    bank_account_owner(R.string.account_owner, 0, 5),
    bank_iban(R.string.iban, 0, 7),
    bank_bank(R.string.bank, 0, 5),
    bank_bic(R.string.bic, 0, 5),
    bank_consent_purchases(R.string.i_agree_to_use_this_bank_acc, 0, 9),
    underage_confirmation(R.string.underage_confirmation, R.string.underage_confirmation_descr, 10),
    pro_type(R.string.account_type, 0, 11),
    pro_subtype(R.string.categories, 0, 11),
    pro_subsubtype(R.string.sub_categories, 0, 11),
    pro_email(R.string.email_address, 0, 0, 0, 32, 5),
    pro_mobile(R.string.mobile_number, 0, 0, 0, 3, 5),
    pro_web(R.string.website_url, 0, 0, 0, 16, 5),
    pro_facebook(R.string.facebook_url, 0, 0, 0, 16, 5),
    pro_instagram(R.string.instagram_url, 0, 0, 0, 16, 5),
    pro_workout(R.string.workout, 0, 5),
    pro_nutrition(R.string.nutrition, 0, 5),
    pro_address(R.string.address_area, 0, 0, 0, 131185, 5),
    pro_descr(R.string.description, 0, 0, 0, 131073, 5),
    training_goal(R.string.goal, 0, 11),
    training_bmr(R.string.metabolic_bmr),
    training_tdee(R.string.metabolic_tdee, 0, 0, 0, 2, 5),
    training_calories_goal(R.string.total_caloric_need, 0, 0, 0, 2, 5),
    nutrition_activity_level(R.string.activity_level, 0, 11),
    nutrition_nutrition_plan_duration(R.string.nutrition_plan_duration, 0, 11),
    training_nutrition_main_goal(R.string.main_goal, 0, 5),
    training_nutrition_secondary_goal(R.string.goal_secondary, 0, 5),
    training_nutrition_optimize(R.string.optimize_with_suppliment, 0, 9),
    training_what_is_always_available(R.string.what_is_always_available, 0, 5),
    training_food_preferences(R.string.food_preferences, 0, 5),
    training_food_intolerances(R.string.food_intolerances, 0, 5),
    training_non_preferred_foods(R.string.non_preferred_foods, 0, 5),
    training_social_cultural_adjustments(R.string.social_cultural_adjustments, 0, 5),
    training_vitamin_or_mineral_deficiency(R.string.vitamin_or_mineral_deficiency, 0, 5),
    training_menstruation(R.string.menstruation, 0, 9),
    training_pregnancy_or_nursing(R.string.pregnancy_or_nursing, 0, 9),
    training_diabetes(R.string.diabetes, 0, 9),
    training_heart_disease(R.string.heart_disease, 0, 9),
    training_vegan(R.string.vegan, 0, 11),
    training_vegetarian(R.string.vegetarian, 0, 11),
    training_macrobiotic_diet(R.string.macrobiotic_diet, 0, 11),
    training_number_of_main_meals_per_day(R.string.number_of_main_meals_per_day, 0, 0, 0, 2, 5),
    training_number_of_snacks(R.string.number_of_snacks, 0, 0, 0, 2, 5),
    training_training_time(R.string.training_time, 0, 5),
    training_include_office_meal(R.string.include_office_meal, 0, 9),
    training_easy_quick_to_prepare(R.string.easy_quick_to_prepare, 0, 9),
    contraindications_body_check(R.string.contraindications_body_check),
    contraindications_vibration_plate(R.string.contraindications_vibration_plate),
    workout_training_level(R.string.training_level, 0, 11),
    training_looking_for_partner(R.string.i_am_looking_for_training_partner_editprofile, 0, 9),
    /**
     * Seven-argument form traced: titleRes add_short_descr, hintRes training_partner_text_descr,
     * descrRes 0, lenLimit 128, decimalLimit 0, inputType 131073, viewType 5. It is the only
     * constant that sets hintRes.
     */
    training_looking_for_partner_descr(R.string.add_short_descr, R.string.training_partner_text_descr, 0, 128, 0, 131073, 5),
    training_looking_for_partner_sports(R.string.sports_tag, 0, 5),
    training_looking_for_partner_prefs(R.string.preferences, 0, 5),
    training_looking_for_partner_gender_pref(R.string.gender_preference, 0, 11),
    /**
     * Traced: descrRes 0, lenLimit 0, decimalLimit 2, inputType 2, viewType 5. The height, weight
     * and fat entries in both the community and training groups share these limits.
     */
    community_height(R.string.height_cm, 0, 0, 2, 2, 5),
    community_weight(R.string.weight_kg, 0, 0, 2, 2, 5),
    community_fat(R.string.body_fat, 0, 0, 2, 2, 5),
    community_nutrition(R.string.nutrition, 0, 5),
    community_training_goal(R.string.training_goal, 0, 11),
    community_training_level(R.string.training_level, 0, 11),
    /**
     * Four-argument form traced: descrRes 0, lenLimit 6, viewType 5. inputType and decimalLimit
     * stay 0.
     */
    training_workout_id(R.string.workout_id, 0, 6, 5),
    training_body_scan_id(R.string.body_scan_id, 0, 5),
    /**
     * lenLimit 12 with inputType 2 and viewType 5, while training_hr_sensor_id_new below has the
     * same title but all limits 0 and viewType 15. Pick the constant by its name, not by its
     * title.
     */
    training_hr_sensor_id(R.string.hr_sensor_id, 0, 12, 0, 2, 5),
    training_hr_sensor_id_new(R.string.hr_sensor_id, 0, 0, 0, 0, 15),
    training_nurtition_nutrition_style(R.string.nutrition_style, 0, 5),
    training_height(R.string.height_cm, 0, 0, 2, 2, 5),
    training_weight(R.string.weight_kg, 0, 12),
    training_fat(R.string.body_fat),
    training_before_after(R.string.before_and_after_photos, 0, 12),
    training_descr(R.string.description),
    training_waist(R.string.waist_circumference, 0, 0, 2, 2, 5),
    training_workout(R.string.workout, 0, 12),
    training_body_data(R.string.body_data, 0, 12),
    training_body_composition(R.string.body_composition, 0, 12),
    training_nutrition(R.string.nutrition, 0, 12),
    training_routine(R.string.routine, 0, 12),
    training_bmi(R.string.bmi, 0, 5),
    training_training(R.string.training, 0, 12),
    account_email(R.string.email_address, 0, 6),
    account_email_edit(R.string.email_address, 0, 5),
    account_password(R.string.password, 0, 6),
    account_blocked(R.string.blocked_users, 0, 12),
    account_hide(R.string.hide_profile, R.string.hide_profile_descr, 9),
    paricipate_fn_scoring(R.string.paricipate_fn_scoring, 0, 9),
    account_enable_biometry_login(R.string.login_with_biometry, 0, 9),
    password_old(R.string.old_password, 0, 5),
    password_new(R.string.new_password, 0, 5),
    password_confirm(R.string.confirm_password, 0, 5),
    mm_name(R.string.name),
    mm_surname(R.string.surname),
    dh_location(R.string.location, 0, 6),
    privacy_personal_detail(R.string.personal_details),
    privacy_allow_publish(R.string.all_information_provided, 0, 9),
    privacy_facebook_allow_gdpr(R.string.facebook_connect, R.string.facebook_gdpr_descr, 9),
    privacy_google_analytics(R.string.cookie_allow_all, 0, 9),
    privacy_gym_data(R.string.gym_pass_data, R.string.with_selection_of_gym, 9),
    privacy_newsletter(R.string.newsletter),
    privacy_activity_log(R.string.activity_log, 0, 12),
    privacy_info_about_personal_data(R.string.info_about_personal_data, 0, 12),
    privacy_export_personal_data(R.string.export_personal_data, 0, 12),
    privacy_activity_log_button(R.string.activity_log, 0, 4),
    privacy_info_about_personal_data_button(R.string.info_about_personal_data, 0, 4),
    privacy_export_personal_data_button(R.string.export_personal_data, 0, 4),
    privacy_policy(R.string.privacy_policy2, 0, 12),
    privacy_cloudinary_explaination(R.string.privacy_cloudinary_explaination, 0, 13),
    athlete_sports(R.string.sports_tag, 0, 5),
    health_water(R.string.water_liter, 0, 5),
    health_fat_mass(R.string.body_fat_kg, 0, 5),
    health_fat_visceral_kg(R.string.visceral_fat_kg, 0, 5),
    health_fat_visceral(R.string.visceral_fat_editprofile, 0, 11),
    health_fat_essential(R.string.essential_fat, 0, 5),
    health_fat_reserve(R.string.fat_reserve, 0, 5),
    health_muscle_mass(R.string.muscle_mass_kg, 0, 5),
    health_muscle_distribution(R.string.muscle_distribution, 0, 12),
    health_left_arm_muscles(R.string.arm_l, 0, 0, 1, 2, 5),
    health_right_arm_muscles(R.string.arm_r, 0, 0, 1, 2, 5),
    health_left_leg_muscles(R.string.leg_l, 0, 0, 1, 2, 5),
    health_right_leg_muscles(R.string.leg_r, 0, 0, 1, 2, 5),
    health_torso_muscles(R.string.torso, 0, 0, 1, 2, 5),
    preexisting_illnesses(R.string.preexisting_illnesses),
    event_name(R.string.event_name),
    event_from(R.string.from),
    event_to(R.string.to),
    event_description(R.string.description),
    mm_vacation_start(R.string.vacation_from),
    mm_vacation_end(R.string.vacation_to),
    mm_vacation_location(R.string.destination),
    mm_vacation_looking(R.string.interested_in_mm),
    membership_title_header(R.string.membership, 0, 1),
    membership_renew(R.string.membership_renew, 0, 12),
    membership_plan_name(R.string.membership_plan, 0, 16),
    membership_fee_variant(R.string.fee_variant, 0, 13),
    membership_start(R.string.start_date, 0, 13),
    membership_join(R.string.training_start_date, 0, 13),
    membership_vaidity(R.string.validity, 0, 13),
    membership_next_payment(R.string.next_payment, 0, 13),
    membership_checkin_limit(R.string.checking_limitation, 0, 13),
    membership_suspend_title(R.string.membership_suspend, 0, 1),
    membership_suspend(R.string.membership_suspend, 0, 12),
    membership_suspend_request(R.string.membership_suspend_request, 0, 18),
    membership_suspend_periods(R.string.membership_suspension_period, 0, 13),
    /**
     * No title, so getTitle yields ""; membership_cancel_period_item has the same settings.
     */
    membership_suspend_period_item(0, 0, 15),
    membership_cancel_title(R.string.membership_cancel, 0, 1),
    membership_cancel(R.string.membership_cancel, 0, 12),
    membership_cancel_period_item(0, 0, 15),
    membership_payment_history(R.string.payment_history, 0, 12),
    membership_open_fees(R.string.open_fees, 0, 14),
    membership_multimember_allowed(R.string.multimember_allowed, 0, 13),
    membership_multimember_limit(R.string.multimember_limit, 0, 13),
    membership_multimember_count(R.string.current_members, 0, 13),
    membership_manage_members(R.string.manage_members, 0, 14),
    app_settings_health_connect_enable(R.string.health_connect, R.string.health_connect_not_supported, 9),
    milon_integration(R.string.milon_integraion, 0, 9),
    polar_integration(R.string.polar_360, 0, 9),
    settings_runtastics_duration(R.string.training_duration, 0, 9),
    settings_runtastics_distance(R.string.distance, 0, 9),
    settings_runtastics_pace(R.string.pace, 0, 9),
    settings_runtastics_calories(R.string.calories, 0, 9),
    settings_gfit_steps(R.string.steps, 0, 9),
    settings_gfit_heartrate(R.string.hearth_rate, 0, 9),
    settings_gfit_distance(R.string.distance, 0, 9),
    settings_gfit_calories(R.string.calories, 0, 9),
    settings_gfit_speed(R.string.speed, 0, 9),
    settings_gfit_sportType(R.string.sport_type, 0, 9),
    gfit_import_period(R.string.import_data_period, 0, 11),
    gfit_import_allow_all(R.string.allow_all, 0, 11),
    show_profile_in_gym(R.string.show_profile_in_gym, 0, 9),
    show_gym_in_profile(R.string.show_gym_in_profile, 0, 9),
    membership_addons(R.string.addons, 0, 12),
    contact_data(R.string.contact_data, 0, 12),
    bank_data(R.string.bank_data, 0, 12),
    shop_my_orders(R.string.my_orders, 0, 12),
    shop_addresses(R.string.addresses, 0, 12),
    shop_cards(R.string.cards, 0, 12),
    shop_wish_list(R.string.wish_list, 0, 12),
    shop_bonus(R.string.bonus_points, 0, 12),
    account_balance_header(R.string.account_balance, 0, 12),
    account_balance(R.string.account_balance, 0, 13),
    account_consumption_credit(R.string.consumption_credit, 0, 13),
    account_dunning_level(R.string.dunning_level, 0, 13),
    delete_account(R.string.delete_account, 0, 4),

    workout_training_goal(R.string.training_goal, 0, 11),
    workout_secondary_goal(R.string.specific_performance_goals, 0, 11),
    workout_training_at(R.string.training_at, 0, 11),
    /**
     * Unlike the other six-argument entries here, this one passes a description resource in the
     * second argument; the last four values are lenLimit 0, decimalLimit 0, inputType 2, viewType
     * 5.
     */
    workout_availability_for_training(R.string.availability_for_training, R.string.availability_for_training_descr, 0, 0, 2, 5),
    workout_include_classes(R.string.include_classes, 0, 9),
    workout_fitness_level(R.string.fitness_level, 0, 5),
    workout_equipment_available(R.string.equipment_available, 0, 5),
    workout_mobility_fingertip_reach(R.string.fingertip_reach, 0, 11),
    workout_mobility_shoulder_r(R.string.shoulder_r, 0, 11),
    workout_mobility_shoulder_l(R.string.shoulder_l, 0, 11),
    workout_mobility_air_squat(R.string.air_squat, 0, 11),
    workout_strength_pushups(R.string.pushups, 0, 0, 0, 2, 5),
    workout_strength_squats(R.string.squats, 0, 0, 0, 2, 5),
    workout_strength_bench_press_weight(R.string.bench_press_weight, 0, 0, 1, 2, 5),
    workout_strength_bench_press_reps(R.string.bench_press_reps, 0, 0, 0, 2, 5),
    workout_strength_lat_pulldown_weight(R.string.lat_pulldown_weight, 0, 0, 1, 2, 5),
    workout_strength_lat_pulldown_reps(R.string.lat_pulldown_reps, 0, 0, 0, 2, 5),
    workout_strength_legs_press_weight(R.string.legs_press_weight, 0, 0, 1, 2, 5),
    workout_strength_legs_press_reps(R.string.legs_press_reps, 0, 0, 0, 2, 5),
    /**
     * The same six-argument shape as the strength entries above, but with viewType 6 instead of 5.
     */
    workout_endurance_run_1km(R.string.one_km_time, 0, 0, 1, 2, 6),

    training2_experience_strength_endurance(R.string.experience_strength_endurance, 0, 11),
    training2_endurance_capacity(R.string.endurance_capacity, 0, 5),
    training2_flexibility(R.string.flexibility, 0, 5),
    training2_medical_conds(R.string.medical_conds, 0, 5),
    training2_injury_history(R.string.injury_history, 0, 5),
    training2_body_structure_joint_problems(R.string.body_structure_joint_problems, 0, 5),
    training2_sleep_quality(R.string.sleep_quality, 0, 5),
    training2_sleep_duration(R.string.sleep_duration, 0, 5),
    training2_outdoor_activities(R.string.outdoor_activities, 0, 5),
    training2_preferred_types(R.string.preferred_types, 0, 5),
    training2_interest_in_competitions_events(R.string.interest_in_competitions_events, 0, 5),
    training2_fitness_with_hobbies(R.string.fitness_with_hobbies, 0, 5),

    account_type(R.string.i_am, 0, 5),


    magicline_sync_explaination(R.string.sync_profile_selfservice_explaination, 0, 13),
    /**
     * viewType 41 is the largest in the list; any code that switches on viewType must handle it.
     */
    magicline_sync(R.string.sync_profile_selfservice, 0, 41),
    /**
     * The semicolon closes the constant list; it is needed because fields and constructors follow.
     */
    ;

    /**
     * These fields are public and not final, and each enum constant exists only once. A write to
     * one of them is therefore seen by every item using that constant.
     */
    public int titleRes;

    public int inputType;
    public int viewType;
    public int descrRes;
    public int hintRes;
    /**
     * No constructor sets descr. ProfileItem falls back to it only when descrRes is 0.
     */
    public CharSequence descr;
    public int lenLimit;
    /**
     * lenLimit and decimalLimit stay 0 unless the four-, six- or seven-argument constructors pass
     * them.
     */
    public int decimalLimit;

    /**
     * Root of the constructor chain. Every other overload ends here, so titleRes is always set and
     * viewType starts at 0.
     */
    ProfileField(int titleRes) {
        this.titleRes = titleRes;
        this.viewType = 0;
    }

    ProfileField(int titleRes, int descrRes) {
        this(titleRes);
        this.descrRes = descrRes;
    }

    /**
     * Overrides the viewType of 0 set by the one-argument constructor.
     */
    ProfileField(int titleRes, int descrRes, int viewType) {
        this(titleRes, descrRes);
        this.viewType = viewType;
    }

    ProfileField(int titleRes, int descrRes, int lenLimit, int viewType) {
        this(titleRes, descrRes, viewType);
        this.lenLimit = lenLimit;
    }

    /**
     * The argument order is title, description, length, decimals, inputType, viewType. Values are
     * assigned after the delegated call, so these last two override the defaults of 0.
     */
    ProfileField(int titleRes, int descrRes, int lenLimit, int decimalLimit, int inputType, int viewType) {
        this(titleRes, descrRes, lenLimit, viewType);
        this.inputType = inputType;
        this.decimalLimit = decimalLimit;
    }

    /**
     * hintRes comes second here, ahead of descrRes, so this order differs from the six-argument
     * form. Swapping the second and third arguments would swap hint and description.
     */
    ProfileField(int titleRes, int hintRes, int descrRes, int lenLimit, int decimalLimit, int inputType, int viewType) {
        this(titleRes, descrRes, lenLimit, decimalLimit, inputType, viewType);
        this.hintRes = hintRes;
    }

    /**
     * A titleRes of 0 (the layout entries) returns "" without touching resources; any positive id
     * is looked up through the Context.
     */
    public String getTitle(Context c) {
        return titleRes > 0 ? c.getString(titleRes) : "";
    }

    /**
     * Returns a new array on each call, so callers may reorder or change it. The order puts
     * sportType first, which differs from the declaration order.
     */
    public static ProfileField[] gfitFields() {
        return new ProfileField[]{
                settings_gfit_sportType,
                settings_gfit_steps, settings_gfit_heartrate, settings_gfit_distance, settings_gfit_speed, settings_gfit_calories };
    }

    /**
     * Also a fresh array; here the order follows the declaration order of the four runtastics
     * settings.
     */
    public static ProfileField[] runtasticFields() {
        return new ProfileField[]{ settings_runtastics_duration, settings_runtastics_distance, settings_runtastics_pace, settings_runtastics_calories };
    }
}
