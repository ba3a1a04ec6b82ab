// Stands in for Gson's entry point, handing on to the real Gson with the names given by
// @d.d.c.b0.b_2.
package d.d.c;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import d.d.c.b0.b_2;

public class j {

    private final Gson gson = new GsonBuilder()
            .setFieldNamingStrategy(field -> {
                b_2 name = field.getAnnotation(b_2.class);
                return name != null ? name.value() : field.getName();
            })
            .create();

    public <T> T a(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public String a(Object object) {
        return gson.toJson(object);
    }
}
