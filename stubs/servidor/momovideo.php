[
  {"titulo": "Canción de ejemplo uno", "link": "youtu.be/Ejemplo0001", "img": "https://i.ytimg.com/vi/Ejemplo0001/hqdefault.jpg"},
  {"titulo": "Canción de ejemplo dos", "link": "youtu.be/Ejemplo0002", "img": "https://i.ytimg.com/vi/Ejemplo0002/hqdefault.jpg"},
  {"titulo": "Otra canción", "link": "youtu.be/Ejemplo0003", "img": "https://i.ytimg.com/vi/Ejemplo0003/hqdefault.jpg"}
]
