/*
 * Empty subclass; only the inherited code and msg are parsed.
 */
package com.lanlanex.enjoylivehome.response;

import com.lanlanex.enjoylivehome.http.Response;

public class WeightDataResponse extends Response {
}
