// Stands in for Fast Android Networking's JSON object answer listener (JSONObjectRequestListener).
package d.b.f;

import org.json.JSONObject;

public interface f_2 {

    void a(JSONObject response);

    void a(d.b.d.a error);
}
