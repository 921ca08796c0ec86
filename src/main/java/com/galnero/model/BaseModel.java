/*
 * Base class whose toString renders a subclass's fields as JSON through Gson.
 */
package com.galnero.model;

import com.google.gson.Gson;

import java.io.Serializable;

public class BaseModel implements Serializable {

    @Override
    public String toString() {
        // A fresh Gson with default settings leaves null fields out of the output.
        return new Gson().toJson(this);
    }
}
