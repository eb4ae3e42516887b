/*
 * Serializable holder whose only state is the public string field en_data, null until set.
 */
package com.galvidex.employee.http.response;

import java.io.Serializable;

public class EnDataResponse implements Serializable {
    public String en_data;
}
