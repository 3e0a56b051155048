/*
 * Holds two String values, jifen and ticket_count, set and read through accessors with no parsing
 * or checks.
 */
package com.lanlanex.enjoylivehome.bean;

public class TicketBean {
	private String jifen;
	private String ticket_count;

	public String getJifen() {
		return jifen;
	}

	public void setJifen(String jifen) {
		this.jifen = jifen;
	}

	public String getTicket_count() {
		return ticket_count;
	}

	public void setTicket_count(String ticket_count) {
		this.ticket_count = ticket_count;
	}
	
}
