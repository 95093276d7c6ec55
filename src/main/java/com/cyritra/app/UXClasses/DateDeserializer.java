/*
 * Gson hook that reads a JSON string as a date in the "MMM dd, yyyy HH:mm:ss" pattern, interpreted
 * in GMT. Text that does not parse is logged and yields null instead of an exception.
 */
package com.cyritra.app.UXClasses;

import android.util.Log;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DateDeserializer implements JsonDeserializer<Date>
{
    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException
    {
        String sDate = json.getAsString();
        // SimpleDateFormat is not thread-safe, so a new one is made on each call. MMM is matched
        // against month names in the device's default locale.
        SimpleDateFormat format = new SimpleDateFormat("MMM dd, yyyy HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        try
        {
            return format.parse(sDate);
        }
        catch (ParseException e) {
            Log.i("Failed to parse Date:",e.toString());

            // Gson stores this null as the field value.
            return null;
        }
    }
}
