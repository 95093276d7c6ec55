package com.cyritra.app;

/**
 * Класс-маркер для запуска data binding компиляции
 */
public class DataBindingTriggerClass {
}
