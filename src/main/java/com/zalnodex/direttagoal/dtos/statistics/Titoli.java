/*
 * Maps one title entry to and from JSON through annotated getters and setters. The three strings
 * are written in the order titolo, numero, immagine and left out when null. There is no
 * any-setter, so other keys are not stored here.
 */
package com.zalnodex.direttagoal.dtos.statistics;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

/**
 * A title won by a player: its name, how many times (numero) and the URL of its image.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "titolo", "numero", "immagine" })
public class Titoli implements Serializable {

	private static final long serialVersionUID = 1L;

	@JsonProperty("titolo")
	private String titolo;
	// Kept as a String, so the count is never checked or parsed here; a non-numeric value passes
	// through unchanged.
	@JsonProperty("numero")
	private String numero;
	@JsonProperty("immagine")
	private String immagine;

	@JsonProperty("titolo")
	public String getTitolo() {
		return titolo;
	}

	@JsonProperty("titolo")
	public void setTitolo(String titolo) {
		this.titolo = titolo;
	}

	@JsonProperty("numero")
	public String getNumero() {
		return numero;
	}

	@JsonProperty("numero")
	public void setNumero(String numero) {
		this.numero = numero;
	}

	@JsonProperty("immagine")
	public String getImmagine() {
		return immagine;
	}

	@JsonProperty("immagine")
	public void setImmagine(String immagine) {
		this.immagine = immagine;
	}
}
