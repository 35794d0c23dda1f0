/*
 * Stand-in for the Zeus effect engine's ZeusAIHelper (native, can't be had here). The video-edit filters
 * only construct it; it holds nothing.
 */
package com.zeus.zeusengine;

public class ZeusAIHelper {
}
