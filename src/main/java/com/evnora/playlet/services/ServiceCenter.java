/*
 * Keeps one lazily created, shared instance of each business service and hands it out through
 * static accessors. Each accessor uses double-checked locking: an unlocked null check, then a lock
 * on that service's class, then a second check before constructing. The fields are volatile, so a
 * thread that reads a non-null reference also sees the fully constructed object. The new-arrival
 * accessor instead returns a constant held by that service's class. The private constructor keeps
 * the holder itself from being instantiated.
 */
package com.evnora.playlet.services;

/**
 * 说明: 业务服务中心
 */
public class ServiceCenter<T> {

  /**
   * Volatile makes the write in the locked block visible to threads taking the unlocked fast path,
   * and keeps them from seeing a reference before construction has finished.
   */
  private static volatile AdService adService;
  private static volatile LibraryService libraryService;
  private static volatile LoggerService loggerService;
  private static volatile PopUpService popUpService;
  private static volatile ReservationService reservationService;
  private static volatile SearchService searchService;
  private static volatile SplashService splashService;
  private static volatile WatchHistoryService watchHistoryService;

  public static AdService AD() {
    if (adService == null) {
      // The inner null check is needed because two threads can both pass the outer one; without
      // it, the second thread to get the lock would build a second instance.
      synchronized (AdService.class) {
        if (adService == null) {
          adService = new AdService();
        }
      }
    }
    return adService;
  }

  public static LibraryService LIBRARY() {
    if (libraryService == null) {
      synchronized (LibraryService.class) {
        if (libraryService == null) {
          libraryService = new LibraryService();
        }
      }
    }
    return libraryService;
  }

  public static LoggerService LOGGER() {
    if (loggerService == null) {
      synchronized (LoggerService.class) {
        if (loggerService == null) {
          loggerService = new LoggerService();
        }
      }
    }
    return loggerService;
  }

  public static NewArrivalService getNewArrivalService() {
    return NewArrivalService.INSTANCE;
  }

  public static PopUpService POPUP() {
    if (popUpService == null) {
      synchronized (PopUpService.class) {
        if (popUpService == null) {
          popUpService = new PopUpService();
        }
      }
    }
    return popUpService;
  }

  public static ReservationService RESERVATION() {
    if (reservationService == null) {
      synchronized (ReservationService.class) {
        if (reservationService == null) {
          reservationService = new ReservationService();
        }
      }
    }
    return reservationService;
  }

  public static SearchService SEARCH() {
    if (searchService == null) {
      synchronized (SearchService.class) {
        if (searchService == null) {
          searchService = new SearchService();
        }
      }
    }
    return searchService;
  }

  public static SplashService SPLASH() {
    if (splashService == null) {
      synchronized (SplashService.class) {
        if (splashService == null) {
          splashService = new SplashService();
        }
      }
    }
    return splashService;
  }

  public static WatchHistoryService WATCH_HISTORY() {
    if (watchHistoryService == null) {
      synchronized (WatchHistoryService.class) {
        if (watchHistoryService == null) {
          watchHistoryService = new WatchHistoryService();
        }
      }
    }
    return watchHistoryService;
  }


  private ServiceCenter() {
  }
}
