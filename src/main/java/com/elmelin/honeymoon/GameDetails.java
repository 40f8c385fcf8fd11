package com.elmelin.honeymoon;

/* One row of the More apps list: GameListBaseAdapter shows the row's icon, name and publisher by its position. */
public class GameDetails {
}
