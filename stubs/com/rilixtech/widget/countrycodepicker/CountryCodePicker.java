// Stand-in for the country code picker widget: no country list to pick from. The selected country
// is the device's region, shown as "+<code>"; libphonenumber does the numbering.
package com.rilixtech.widget.countrycodepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.Locale;

public class CountryCodePicker extends TextView {
    public final PhoneNumberUtil util = PhoneNumberUtil.getInstance();
    public final String region = Locale.getDefault().getCountry();
    public final int countryCode = util.getCountryCodeForRegion(region);
    public TextView registeredField;
    // The example-number hint is on.
    public boolean P = true;

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("+" + countryCode);
    }

    public void setRegisteredPhoneNumberTextView(TextView field) {
        registeredField = field;
    }

    // Puts the country's example number in the registered field's hint.
    public void h() {
        Phonenumber.PhoneNumber example = util.getExampleNumber(region);
        if (example != null) {
            registeredField.setHint(util.format(example, PhoneNumberUtil.PhoneNumberFormat.NATIONAL));
        }
    }

    // The registered field's number in E.164, e.g. "+12025550123"; a number typed with its own
    // "+" keeps its own country. Text that is no number is appended to "+<code>" as typed.
    public String getFullNumberWithPlus() {
        String typed = registeredField.getText().toString();
        try {
            return util.format(util.parse(typed, region), PhoneNumberUtil.PhoneNumberFormat.E164);
        } catch (NumberParseException e) {
            return "+" + countryCode + typed;
        }
    }
}
