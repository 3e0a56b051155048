/*
 * An empty subclass: only code and msg from Response are parsed.
 */
package com.lanlanex.enjoylivehome.response;

import com.lanlanex.enjoylivehome.http.Response;

public class BloodDataResponse extends Response {
}
