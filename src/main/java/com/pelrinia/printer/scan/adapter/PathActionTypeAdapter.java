/*
 * Converts PathAction path steps to and from Gson JSON objects tagged by a "type" string.
 * serialize writes MoveTo and LineTo as a type plus x and y, and QuadTo also writes the control
 * point as cx and cy. deserialize reads the same shape back, so both methods must agree on the
 * type names and key names for a path to round-trip.
 */
package com.pelrinia.printer.scan.adapter;

import util.StringUtils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.pelrinia.printer.scan.bean.SerializablePath.PathAction;

import java.lang.reflect.Type;

public final class PathActionTypeAdapter implements JsonDeserializer<PathAction>, JsonSerializer<PathAction> {
    @Override
    public PathAction deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // A null element yields a null object, and that case falls through to the unknown-type
        // exception; a non-object element makes getAsJsonObject throw before any type is read.
        JsonObject obj = json != null ? json.getAsJsonObject() : null;
        String type = null;
        if (obj != null) {
            JsonElement typeElement = obj.get("type");
            if (typeElement != null) {
                type = typeElement.getAsString();
            }
        }
        if (type != null) {
            // Each case checks the hash first and then equals, so a different string with a
            // colliding hash still breaks out to the exception.
            switch (type.hashCode()) {
                case -2018805329:
                    if (type.equals("LineTo")) {
                        JsonElement xElement = obj.get("x");
                        // Missing coordinates default to 0, so {"type":"LineTo"} becomes LineTo(0,
                        // 0) instead of failing.
                        float x = xElement != null ? xElement.getAsFloat() : 0f;
                        JsonElement yElement = obj.get("y");
                        float y = yElement != null ? yElement.getAsFloat() : 0f;
                        return new PathAction.LineTo(x, y);
                    }
                    break;
                case -1984396724:
                    if (type.equals("MoveTo")) {
                        JsonElement xElement = obj.get("x");
                        float x = xElement != null ? xElement.getAsFloat() : 0f;
                        JsonElement yElement = obj.get("y");
                        float y = yElement != null ? yElement.getAsFloat() : 0f;
                        return new PathAction.MoveTo(x, y);
                    }
                    break;
                case -1864965566:
                    if (type.equals("QuadTo")) {
                        // The control point is read first, matching the QuadTo constructor order
                        // (cx, cy, x, y).
                        JsonElement cxElement = obj.get("cx");
                        float cx = cxElement != null ? cxElement.getAsFloat() : 0f;
                        JsonElement cyElement = obj.get("cy");
                        float cy = cyElement != null ? cyElement.getAsFloat() : 0f;
                        JsonElement xElement = obj.get("x");
                        float x = xElement != null ? xElement.getAsFloat() : 0f;
                        JsonElement yElement = obj.get("y");
                        float y = yElement != null ? yElement.getAsFloat() : 0f;
                        return new PathAction.QuadTo(cx, cy, x, y);
                    }
                    break;
            }
        }
        // Reached when the type key is missing or names no known action, for example "CubicTo";
        // the exception propagates out of the Gson parse.
        throw new JsonParseException(StringUtils.concat("Unknown PathAction type: ", type));
    }

    @Override
    public JsonElement serialize(PathAction src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject obj = new JsonObject();
        // Any other subclass, or a null src, matches no branch and is written as an empty object,
        // which deserialize would reject because it has no type.
        if (src instanceof PathAction.MoveTo) {
            // These type names must match the strings tested in deserialize exactly, including
            // case.
            obj.add("type", new JsonPrimitive("MoveTo"));
            obj.addProperty("x", ((PathAction.MoveTo) src).getX());
            obj.addProperty("y", ((PathAction.MoveTo) src).getY());
        } else if (src instanceof PathAction.LineTo) {
            obj.add("type", new JsonPrimitive("LineTo"));
            obj.addProperty("x", ((PathAction.LineTo) src).getX());
            obj.addProperty("y", ((PathAction.LineTo) src).getY());
        } else if (src instanceof PathAction.QuadTo) {
            obj.add("type", new JsonPrimitive("QuadTo"));
            obj.addProperty("cx", ((PathAction.QuadTo) src).getCx());
            obj.addProperty("cy", ((PathAction.QuadTo) src).getCy());
            obj.addProperty("x", ((PathAction.QuadTo) src).getX());
            obj.addProperty("y", ((PathAction.QuadTo) src).getY());
        }
        return obj;
    }
}
