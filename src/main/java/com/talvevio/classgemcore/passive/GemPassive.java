package com.talvevio.classgemcore.passive;

/**
 * Interfaz base para los pasivos de clase.
 * Cada pasivo debe identificar qué gema o ítem lo activa.
 */
public interface GemPassive {
    /**
     * Identificador único de la gema o ítem asociado.
     */
    String getGemId();

    /**
     * Verifica si este pasivo se aplica al ítem/gema con este ID.
     */
    boolean appliesTo(String itemId);
}
