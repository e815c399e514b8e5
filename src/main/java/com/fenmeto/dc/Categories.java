/*
 * Static short codes for the player car and the AI cars.
 */
package com.fenmeto.dc;

public class Categories {
	
	
	public static short PlayerCar = 1;// PlayerCarBodies(playercar)1
	public static short EnemyCar = 2;// AI Cars 2
	
	
	
	
}
