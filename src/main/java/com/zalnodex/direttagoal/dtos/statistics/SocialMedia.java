/*
 * Maps one social link to and from JSON through annotated getters and setters. nome and url are
 * written in that order and left out when null. There is no any-setter, so keys other than these
 * two are not stored here.
 */
package com.zalnodex.direttagoal.dtos.statistics;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

/**
 * A social network link of a player: nome is the network ("facebook", "instagram"...), url the
 * page.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "nome", "url" })
public class SocialMedia implements Serializable {

	private static final long serialVersionUID = 1L;

	@JsonProperty("nome")
	private String nome;
	@JsonProperty("url")
	private String url;

	@JsonProperty("nome")
	public String getNome() {
		return nome;
	}

	@JsonProperty("nome")
	public void setNome(String nome) {
		this.nome = nome;
	}

	@JsonProperty("url")
	public String getUrl() {
		return url;
	}

	@JsonProperty("url")
	public void setUrl(String url) {
		this.url = url;
	}
}
